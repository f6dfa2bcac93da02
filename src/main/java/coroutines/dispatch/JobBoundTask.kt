/*
 * A linked-list node tied to a JobSupport that always reports itself active and has no node list.
 * dispose removes it from job, which must be assigned before use.
 */
package coroutines.dispatch

internal abstract class JobBoundTask : LinkedListNode(), Incomplete, DisposableHandle {
    lateinit var job: JobSupport

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    override fun dispose() {
        job.removeNode(this)
    }
    override fun toString(): String {
        return "${simpleName(this)}@${hexAddress(this)}[job@${hexAddress(job)}]"
    }
}
