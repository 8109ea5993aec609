package app.util

import android.util.Log
import app.auth.AuthInfo
import app.common.BufferPool
import app.model.LabelItem
import app.model.Transaction
import app.patch.PatchSubStream
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.TransactionReportDao
import app.components.Component
import app.components.ComponentNode
import app.components.InterfaceKey
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.firebase.components.DependencyCycleException
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import kotlin.math.min

val defaultPool = BufferPool(2)

fun mapToComponents(list: List<zzady>?): ArrayList<AuthInfo> {
    // Null and empty input both yield a new empty list; items that convert to null are dropped.
    if (list.isNullOrEmpty()) {
        return ArrayList()
    }
    val resultList = ArrayList<AuthInfo>()
    for (item in list) {
        val authInfo = toAuthInfo(item)
        if (authInfo != null) {
            resultList.add(authInfo)
        }
    }
    return resultList
}

fun validateDependencyGraph(components: ArrayList<Component>) {
    val registry = HashMap<InterfaceKey, HashSet<ComponentNode>>(components.size)
    for (component in components) {
        val componentNode = ComponentNode(component)
        for (iface in component.interfaces) {
            val interfaceKey = InterfaceKey(iface, component.kind != 0)
            if (!registry.containsKey(interfaceKey)) {
                registry[interfaceKey] = HashSet()
            }
            val providers = registry[interfaceKey]!!
            // A kind 0 interface may have only one provider; other kinds share a key flagged true
            // and allow many.
            if (!providers.isEmpty() && component.kind == 0) {
                throw IllegalArgumentException(String.format("Multiple components provide %s.", iface))
            }
            providers.add(componentNode)
        }
    }
    for (nodes in registry.values) {
        for (componentNode in nodes) {
            for (dependency in componentNode.component.dependencies) {
                // Only kind 0 dependencies create edges, and a dependency with no registered
                // provider is skipped rather than rejected.
                if (dependency.kind != 0) {
                    continue
                }
                val dependencyKey = InterfaceKey(dependency.iface, dependency.type == 2)
                val targets = registry[dependencyKey] ?: continue
                for (target in targets) {
                    componentNode.dependents.add(target)
                    target.dependencies.add(componentNode)
                }
            }
        }
    }
    val allNodes = HashSet<ComponentNode>()
    for (valueSet in registry.values) {
        allNodes.addAll(valueSet)
    }
    // Repeatedly remove nodes with no remaining links; whatever is left over forms a cycle
    val roots = HashSet<ComponentNode>()
    var num = 0
    for (node in allNodes) {
        if (node.dependencies.isEmpty()) {
            roots += node
        }
    }
    // Kahn-style removal: each node with an empty dependencies set is removed and dropped from its
    // dependents, which may then become removable.
    while (!roots.isEmpty()) {
        val queue = roots.iterator().next()
        roots.remove(queue)
        num += 1
        for (dependent in queue.dependents) {
            dependent.dependencies.remove(queue)
            if (dependent.dependencies.isEmpty()) {
                roots += dependent
            }
        }
    }
    // Each removal increments num, so any node still linked after the loop keeps the count below
    // components.size and the graph is rejected.
    if (num != components.size) {
        val list = ArrayList<Component>()
        for (node in allNodes) {
            // Only nodes still linked in both directions are reported as cycle members; nodes
            // merely waiting on a cycle are left out.
            if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
                list.add(node.component)
            }
        }
        throw DependencyCycleException(list)
    }
}

@Throws(IOException::class)
fun copyStreamSegment(
    buffer: ByteArray,
    source: PatchSource,
    sink: PatchSink,
    inputOffset: Long,
    copyLength: Int,
    outputLength: Long,
) {
    // Arguments are checked before anything is read or written.
    if (copyLength < 0) {
        throw IOException("copyLength negative")
    }
    if (inputOffset < 0) {
        throw IOException("inputOffset negative")
    }
    if (copyLength > outputLength) {
        throw IOException("Output length overrun")
    }
    try {
        val patchSubStream = PatchSubStream(source, inputOffset, copyLength.toLong())
        val bufferedInputStream = synchronized(patchSubStream) {
            patchSubStream.slice(0L, patchSubStream.end - patchSubStream.start)
        }
        var remaining = copyLength
        while (remaining > 0) {
            try {
                // Chunks are capped at 16384 bytes, so buffer must hold at least min(copyLength,
                // 16384); 40000 bytes copy as 16384, 16384 and 7232.
                val chunkSize = min(remaining, 16384)
                var position = 0
                // A single read may return fewer bytes than asked, so this loops until the chunk
                // is full or the stream ends.
                while (position < chunkSize) {
                    val len = bufferedInputStream.read(buffer, position, chunkSize - position)
                    if (len == -1) {
                        throw IOException("truncated input stream")
                    }
                    position += len
                }
                sink.write(buffer, 0, chunkSize)
                remaining -= chunkSize
            } catch (error: Throwable) {
                try {
                    bufferedInputStream.close()
                } catch (closeThrowable: Throwable) {
                }
                throw error
            }
        }
        bufferedInputStream.close()
    } catch (e: EOFException) {
        throw IOException("patch underrun", e)
    }
}

@Throws(IOException::class)
fun copyFromStream(
    buffer: ByteArray,
    stream: DataInputStream,
    sink: PatchSink,
    copyLength: Int,
    outputLength: Long,
) {
    if (copyLength < 0) {
        throw IOException("copyLength negative")
    }
    if (copyLength > outputLength) {
        throw IOException("Output length overrun")
    }
    var remaining = copyLength
    while (remaining > 0) {
        try {
            val bytesToRead = min(remaining, 16384)
            // readFully throws EOFException if the stream ends before bytesToRead bytes, which
            // becomes a patch underrun below.
            stream.readFully(buffer, 0, bytesToRead)
            sink.write(buffer, 0, bytesToRead)
            remaining -= bytesToRead
        } catch (e: EOFException) {
            throw IOException("patch underrun")
        }
    }
}
