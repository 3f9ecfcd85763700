package ru.calvovel.android.core.utils

// Проверяет, что в списке есть подходящий под условие элемент
public inline fun <T> any(collection: List<T>?, findFunction: (T) -> Boolean) = collection?.any { findFunction(it) } ?: false

// Возвращает подходящие под условие элементы в списке (или неподходящие, если rejected)
@JvmOverloads
public inline fun <T> select(fullCollection: Collection<T>, selectionFunction: (T) -> Boolean, rejected : Boolean = false): MutableList<T> {
    val result: MutableList<T> = ArrayList()
    fullCollection.forEach {
        // Keeps elements whose predicate result differs from rejected: rejected=false keeps
        // matches, true keeps non-matches.
        if(rejected && !selectionFunction(it) || !rejected && selectionFunction(it)) result.add(it)
    }
    return result
}

public inline fun <T, R, S> map(collection: Map<T, S>, mapFunction: (Map.Entry<T, S>) -> R): Map<R, S> {
    val result: MutableMap<R, S> = LinkedHashMap()
    // Results that collide on a key keep the value of the last entry, so the result can hold fewer
    // entries than the input, in first-insertion order.
    for (entry in collection) result[mapFunction(entry)] = entry.value
    return result
}

// Аналог map, только функция задаёт новое значение, а не новый ключ
public inline fun <T, R, S> mapValues(collection: Map<T, S>, mapFunction: (Map.Entry<T, S>) -> R): Map<T, R> {
    val result: MutableMap<T, R> = LinkedHashMap()
    for (entry in collection) result[entry.key] = mapFunction(entry)
    return result
}

// Неизменяемая пара ключ-значение
public fun <K, V> getImmutableMapEntry(key: K, value: V): Map.Entry<K, V> {
    return object : Map.Entry<K, V> {
        override val key: K = key
        override val value: V = value
    }
}

// Возвращает первый подходящий под условие элемент
public inline fun <T> find(collection: Collection<T>?, selectionFunction: (T) -> Boolean): T? {
    if (collection == null) return null
    for (element in collection) if (selectionFunction(element)) return element
    return null
}

// Возвращает индекс подходящего под условие элемента
public inline fun <T> index(collection: List<T>, findFunction: (T) -> Boolean): Int {
    // Starts at -1 because it is incremented before the first check, so the first element gets
    // index 0.
    var i = -1
    for (t in collection) {
        i++
        if (findFunction(t)) return i
    }
    return -1
}


// То есть существуют: find - ищет первый подходящий под условие, any - просто проверяет условие, а index - получает индекс подходящего под условие элемента

// Ищет в списке с конца по условию
public inline fun <T> findLatest(collection: List<T>, findFunction: (T) -> Boolean): T? {
    for (element in collection.asReversed()) if (findFunction(element)) return element
    return null
}

// Проверяет, что все элементы коллекции удволетворяют условию
public inline fun <T> all(collection: Collection<T>, selectionFunction: (T) -> Boolean): Boolean {
    // For an empty collection the result is always true.
    return collection.isEmpty() || !collection.asSequence().any { selectionFunction(it).not() }
}

// Просто считает количество подходящих под условие элементов

public inline fun <T> count(collection: List<T>, findFunction: (T) -> Boolean): Int {
    var result = 0
    for (t in collection) {
        if (findFunction(t)) result++
    }
    return result
}

// Возвращает лист, из которого выкинуты повторяющиеся элементы в соответствии с указанным критерием
// Смысл такой: каким образом ты будешь получать ключ от элемента коллекции (в данном случае String), таким образом он и будет "наследовать" подобный себе (тождественный) ключ - и в итоге будет отсеяно из листа
public inline fun <T> distinctByStringKey(collection: List<T>, distinctFunction: (T) -> String): List<T> {
    val set = HashSet<String>()
    val result = ArrayList<T>()
    // HashSet.add returns false for a key already seen, so only the first element per key is kept
    // and input order is preserved.
    for (t in collection) if (set.add(distinctFunction(t))) result.add(t)
    return result
}
