/*
 * Holds a worker request's id, spec and tags exactly as given, storing the references without
 * copying them. Builder draws a random id when it is created and builds the spec from that id's
 * string form and the worker's class name, so the spec and request share one identity. Concrete
 * subclasses supply configure and build.
 */
package app.tasks2;

import java.util.LinkedHashSet;
import java.util.UUID;

import model.JobSpec;

/**
 * A request to run a worker: its id, its spec and its tags.
 */
public abstract class JobRequest {
    public final UUID id;
    public final JobSpec spec;
    public final LinkedHashSet<String> tags;

    public JobRequest(UUID id, JobSpec spec, LinkedHashSet<String> tags) {
        this.id = id;
        this.spec = spec;
        this.tags = tags;
    }

    public abstract static class Builder {
        public final UUID id = UUID.randomUUID();
        public final JobSpec spec;
        public final LinkedHashSet<String> tags = new LinkedHashSet<>();
        public boolean backoffCriteriaSet;

        public Builder(Class<?> workerClass) {
            spec = new JobSpec(id.toString(), workerClass.getName());
        }

        public abstract Builder configure();

        public abstract JobRequest build();
    }
}
