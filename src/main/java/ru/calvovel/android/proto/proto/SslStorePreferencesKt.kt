/*
 * Lets Kotlin code fill in an SslStorePreferences message, which has two repeated string fields
 * and one boolean, inside a block. Dsl wraps a single SslStorePreferences.Builder, and the
 * downloadBook and foundation properties hand out DslList wrappers over the builder's lists. The
 * extension functions on those wrappers (add, +=, addAll, set, clear) push each change into the
 * builder. The factory and copy functions create a Dsl through _create, run the block and call
 * _build, so edits only take effect inside that block.
 */
package ru.calvovel.android.proto.proto

import com.google.protobuf.kotlin.DslProxy

public object SslStorePreferencesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.SslStorePreferences.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline sslStorePreferences and copy functions call this internal
       * entry point after inlining into the caller.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.SslStorePreferences.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns whatever the builder holds at the moment the block returns into the resulting message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.SslStorePreferences = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class DownloadBookProxy private constructor() : DslProxy()

     /**
      * A new DslList is wrapped around the builder's list on each access. Both lists hold Strings,
      * so the proxy type parameter is what tells this one apart from foundation, and the extension
      * functions below apply only to downloadBook.
      */
     public val downloadBook: com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDownloadBookList()
      )
    /**
     * @param value The downloadBook to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDownloadBook")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.add(value: kotlin.String) {
      // The list receiver only selects this overload, and the value is appended through the
      // builder: adding "a" and then "b" leaves the field as [a, b].
      _builder.addDownloadBook(value)
    }
    /**
     * @param value The downloadBook to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDownloadBook")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The download_book to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDownloadBook")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDownloadBook(values)
    }
    /**
     * @param values The download_book to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDownloadBook")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The downloadBook to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDownloadBook")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the element at an existing index rather than appending, so index has to be below
      // the current element count.
      _builder.setDownloadBook(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDownloadBook")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DownloadBookProxy>.clear() {
      // Empties the whole repeated field on the builder, not just this wrapper.
      _builder.clearDownloadBook()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class FoundationProxy private constructor() : DslProxy()

     /**
      * Follows the same pattern as downloadBook, and the FoundationProxy type keeps these
      * extensions from applying to the other String list.
      */
     public val foundation: com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFoundationList()
      )
    /**
     * @param value The foundation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFoundation")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.add(value: kotlin.String) {
      _builder.addFoundation(value)
    }
    /**
     * @param value The foundation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFoundation")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The foundation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFoundation")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllFoundation(values)
    }
    /**
     * @param values The foundation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFoundation")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Passing an Iterable picks this overload over the single-value one, so foundation +=
      // listOf(x, y) appends both in order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The foundation to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFoundation")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setFoundation(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFoundation")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FoundationProxy>.clear() {
      _builder.clearFoundation()
    }

    public var isEnabled: kotlin.Boolean
      @JvmName("getIsEnabled")
      get() = _builder.getIsEnabled()
      @JvmName("setIsEnabled")
      set(value) {
        _builder.setIsEnabled(value)
      }
    /**
     * Resets the flag to its default, which the getter then returns.
     */
    public fun clearIsEnabled() {
      _builder.clearIsEnabled()
    }
  }
}
