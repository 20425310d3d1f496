/*
 * Builds job requests that pass the builder's id, spec and tags on unchanged, and refuses backoff
 * criteria when the spec requires the device to be idle.
 */
package app.tasks2

import java.util.LinkedHashSet
import java.util.UUID
import model.JobSpec

class IdleJobRequest(
    uuid: UUID,
    spec: JobSpec,
    set: LinkedHashSet<String>,
) : JobRequest(uuid, spec, set) {

    class Builder : JobRequest.Builder {

        constructor() : super(throw NullPointerException())
        constructor(
            clazz: Class<*>,
        ) : super(clazz)

        override fun configure(): JobRequest.Builder {
            return this
        }

        override fun build(): JobRequest {
            // Only the pair is rejected; backoff criteria alone or an idle constraint alone is
            // allowed.
            if (backoffCriteriaSet && spec.constraints.requiresDeviceIdle) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return IdleJobRequest(id, spec, tags)
        }
    }

}
