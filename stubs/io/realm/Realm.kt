/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library is built for
 * Android devices only and does not load in the JVM that runs the app here. It keeps the stored
 * objects in memory, per model class. Only the members the app calls. */
package io.realm

interface RealmModel

open class RealmObject : RealmModel

open class RealmList<E> : ArrayList<E>()

class RealmQuery<E : RealmModel> internal constructor(private val items: List<E>) {
    fun findFirst(): E? = items.firstOrNull()
    fun findAll(): List<E> = items.toList()
}

class Realm private constructor() : java.io.Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private val tables = LinkedHashMap<Class<*>, MutableList<RealmModel>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(tables[clazz].orEmpty().toList() as List<E>)

    fun <E : RealmModel> copyFromRealm(items: Iterable<E>): List<E> = items.toList()

    @Synchronized
    fun executeTransaction(transaction: Transaction) = transaction.execute(this)

    @Synchronized
    fun insert(obj: RealmModel) {
        tables.getOrPut(obj.javaClass) { mutableListOf() }.add(obj)
    }

    @Synchronized
    fun delete(clazz: Class<out RealmModel>) {
        tables.remove(clazz)
    }

    override fun close() {}

    companion object {
        private val defaultInstance = Realm()

        @JvmStatic
        fun getDefaultInstance(): Realm = defaultInstance
    }
}
