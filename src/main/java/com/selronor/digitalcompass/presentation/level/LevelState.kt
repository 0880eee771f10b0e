package com.selronor.digitalcompass.presentation.level

/** What the level screen keeps while its surface comes and goes: whether the display is flipped. */
class LevelState {
    @JvmField
    var upsideDown = false
}
