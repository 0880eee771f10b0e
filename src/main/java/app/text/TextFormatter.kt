package app.text

/** Cleans a translation as the verse service sends it: footnote marks and other HTML tags go. */
object TextFormatter {
    private val footnote = Regex("<sup[^>]*>.*?</sup>", RegexOption.DOT_MATCHES_ALL)
    private val tag = Regex("<[^>]+>")
    private val spaces = Regex("\\s+")

    /** The plain text, or null when nothing is left. */
    @JvmStatic
    fun format(text: String): String? =
        text.replace(footnote, "").replace(tag, "").replace(spaces, " ").trim().ifEmpty { null }
}
