package enums

/** Index helpers over the orientations. */
object EnumIndex {
    /** The first [count] orientations. */
    fun values(count: Int): List<Orientation> = Orientation.values().take(count)

    fun ordinal(orientation: Orientation): Int = orientation.ordinal
}
