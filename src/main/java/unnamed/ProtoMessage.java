package unnamed;

/**
 * A message that can be written in the protobuf wire format by its schema.
 */
public interface ProtoMessage {
}
