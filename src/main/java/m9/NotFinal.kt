package m9

/** Merged suspend lambdas; kind 1 is DataStore data's takeWhile { it !is Final }. */
class NotFinal(private val arity: Int, completion: coroutines.Resumable?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, cont: Any?): Any? = value !is v0.Final
}
