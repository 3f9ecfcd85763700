/*
 * Groups icons into namespaces by style, with a mirrored set that has the same five styles.
 */
package androidx.compose.material.icons

public object Icons {
    public object Filled

    public object Outlined

    public object Rounded

    public object Sharp

    public object TwoTone

    public object AutoMirrored {
        /**
         * Inside AutoMirrored this name resolves to the nested AutoMirrored.Filled, not to the
         * outer Filled.
         */
        public val default: Filled = Filled

        public object Filled

        public object Outlined

        public object Rounded

        public object Sharp

        public object TwoTone
    }
    public val default: Filled = Filled
}
