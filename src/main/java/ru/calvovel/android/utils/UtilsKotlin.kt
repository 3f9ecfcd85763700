package ru.calvovel.android.utils

/**
 * Utils
 */
class UtilsKotlin {
    companion object {

        /**
         * Selects elements that satisfy selectionFunction.
         * @param fullCollection collection of initial elements.
         * @param selectionFunction selection function.
         * @return collection of selected elements.
         */
        fun<T> select (fullCollection: Collection<T>, selectionFunction : (T)->Boolean) : List<T> {
            return select(fullCollection, selectionFunction, false)
        }

        /**
         * Selects or rejects elements that satisfy selectionFunction based on rejected parameter.
         * @param fullCollection collection of initial elements.
         * @param selectionFunction selection function.
         * @param rejected if false selection elements that satisfy selectionFunction, otherwise reject.
         * @return collection of selected/rejected elements.
         */
        fun<T> select (fullCollection: Collection<T>, selectionFunction : (T)->Boolean, rejected : Boolean): List<T>{
            // Always returns a new list preserving the source iteration order; empty input gives
            // an empty list.
            val selectedCollection = ArrayList<T>();
            fullCollection.forEach { element ->
                if ((rejected && !selectionFunction(element)) || (!rejected && selectionFunction(element))){
                    selectedCollection.add(element);
                }
            }
            return selectedCollection;
        }

        /**
         * Returns the first element in iteration order that matches, or null when none match or
         * the collection is empty. A matching null element is indistinguishable from no match.
         */
        fun<T> find(collection : Collection<T>, selectionFunction: (T)->Boolean): T? {
            collection.forEach {
                if (selectionFunction(it)){
                    return it
                }
            }
            return null;
        }


        /**
         * Creates an immutable key-value map entry.
         * @param key key of the entry.
         * @param value value of the entry.
         */
        fun<K, V> getImmutableMapEntry(key : K, value : V): Map.Entry<K, V>{
            // Key and value are captured at creation and the entry exposes no setter.
            return object : Map.Entry<K, V> {
                override val key = key
                override val value = value
            }
        }

        /**
         * Walks from the end, so the last matching element wins; null when nothing matches or the
         * list is empty.
         */
        fun<T> findLatest(collection : List<T>, findFunction: (T)->Boolean): T?{
            val listIterator = collection.listIterator(collection.size);
            while (listIterator.hasPrevious()){
                  val previous = listIterator.previous();
                  if (findFunction(previous)){
                      return previous;
                  }
            }
            return null;
        }


    }

}
