package o1

import java.io.File

/** Merged Function1 lambdas; kind 1: a change of file's name in its directory sends Unit to the producer. */
class FileChangeCallback(private val kind: Int, private val file: File, private val producer: wc.ChannelProducer) : Function1<String?, Any?> {
    override fun invoke(changed: String?): Any? {
        if (changed == file.name) {
            (producer as wc.ProducerCoroutine).sender.trySend(kotlin.Unit)
        }
        return kotlin.Unit
    }
}
