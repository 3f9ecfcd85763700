/*
 * Models styled text as a sealed set of spans. A Text value carries a string with its TextType,
 * TextSize and TextAlignment. The other spans mark a start to end range for strong, italic, both,
 * strike or required styling, or for a URL.
 */
package xyz.dramenia.ui

public sealed class TextSpan {
  public data class Text(
      val value: String,
      val fontStyle: TextType,
      val weight: TextSize,
      val align: TextAlignment,
  ) : TextSpan()

  public data class Strong(val start: Int, val end: Int) : TextSpan()

  public data class Italic(val start: Int, val end: Int) : TextSpan()

  public data class StrongItalic(val start: Int, val end: Int) : TextSpan()

  public data class Strike(val start: Int, val end: Int) : TextSpan()

  public data class Required(val start: Int, val end: Int) : TextSpan()

  public sealed class UrlSpan(
      public val start: Int,
      public val end: Int,
      public val url: String,
  ) : TextSpan() {
    /**
     * LinkSpan and UrlAnnotationSpan are plain classes, not data classes, so unlike the other
     * spans they compare by identity.
     */
    public class LinkSpan(
        start: Int,
        end: Int,
        url: String,
    ) : UrlSpan(start = start, end = end, url = url)

    public class UrlAnnotationSpan(
        start: Int,
        end: Int,
        url: String,
    ) : UrlSpan(start = start, end = end, url = url)
  }
}
