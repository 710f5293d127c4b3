package unnamed;

/** A class reference that knows the Java class it stands for. */
public interface KClassLike {

    Class getJClass();
}
