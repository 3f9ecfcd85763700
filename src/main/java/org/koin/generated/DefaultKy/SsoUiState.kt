/*
 * Immutable holder for a link and an optional color, with equality and hashing built from both
 * fields.
 */
package org.koin.generated.DefaultKy

public class SsoUiState(
  public val link: String,
  public val color: Int?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsoUiState) return false

    if (link != other.link) return false
    if (color != other.color) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = link.hashCode()
    // A null color adds 0, matching equals, where two null colors compare equal.
    result = 31 * result + (color?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "WebViewSsoState(link=$link, color=$color)"

  public companion object {
    /**
     * JvmField makes DEFAULT a static field for Java callers; it has no color.
     */
    @JvmField
    public val DEFAULT: SsoUiState = SsoUiState("", null)
  }
}
