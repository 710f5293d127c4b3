package unnamed;

/** Turns one kind of loaded resource into another (for example a bitmap into encoded bytes). */
public interface Transcoder {
    PooledResource transcode(PooledResource resource, Options options);
}
