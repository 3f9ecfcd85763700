package ru.calvovel.android.reader;

/**
 * Builds the query string of a downloadable-fonts request: the family name alone, or
 * "name=...&amp;weight=...&amp;width=...&amp;italic=...&amp;besteffort=..." with only the parts that were set.
 */
public class QueryBuilder {

    private final String familyName;
    private Integer width = null;
    private Integer weight = null;
    private Float italic = null;
    private Boolean bestEffort = null;

    public QueryBuilder(String familyName) {
        this.familyName = familyName;
    }

    public QueryBuilder withWidth(int width) {
        if (width <= 0) {
            throw new IllegalArgumentException("Width must be more than 0");
        }
        this.width = width;
        return this;
    }

    public QueryBuilder withWeight(int weight) {
        if (weight <= 0 || weight >= 1000) {
            throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
        }
        this.weight = weight;
        return this;
    }

    public QueryBuilder withItalic(float italic) {
        if (italic < 0f || italic > 1f) {
            throw new IllegalArgumentException("Italic must be between 0 and 1 (inclusive)");
        }
        this.italic = italic;
        return this;
    }

    public QueryBuilder withBestEffort(boolean bestEffort) {
        this.bestEffort = bestEffort;
        return this;
    }

    public String build() {
        if (weight == null && width == null && italic == null && bestEffort == null) {
            return familyName;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("name=").append(familyName);
        if (weight != null) {
            builder.append("&weight=").append(weight);
        }
        if (width != null) {
            builder.append("&width=").append(width);
        }
        if (italic != null) {
            builder.append("&italic=").append(italic);
        }
        if (bestEffort != null) {
            builder.append("&besteffort=").append(bestEffort);
        }
        return builder.toString();
    }
}
