/*
 * Wraps a PrivateKey together with a map of annotations and hands the algorithm, encoding, format,
 * equality and hash code straight to the wrapped key. Annotations are never edited in place.
 * addAnnotation and removeAnnotation copy the map, change the copy and return a new wrapper around
 * the same key, so the original wrapper keeps its annotations.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AnnotatedPrivateKey
    implements PrivateKey
{
    public static final String LABEL = "label";

    private final PrivateKey key;
    /**
     * Holds whatever map the first constructor was given. The label constructor stores an
     * immutable single-entry map.
     */
    private final Map<String, Object> annotations;

    public AnnotatedPrivateKey(PrivateKey key, Map<String, Object> annotations)
    {
        this.key = key;
        this.annotations = annotations;
    }

    public AnnotatedPrivateKey(PrivateKey key, String keyLabel)
    {
        this.key = key;
        this.annotations = Collections.singletonMap(LABEL, keyLabel);
    }

    /**
     * Works on a HashMap copy, so this also succeeds when the current map is the immutable
     * singleton made by the label constructor. A duplicate key replaces the old value in the copy
     * only.
     */
    public AnnotatedPrivateKey addAnnotation(String key, Object value)
    {
        Map<String, Object> tmp = new HashMap<String, Object>(annotations);
        tmp.put(key, value);
        return new AnnotatedPrivateKey(this.key, Collections.unmodifiableMap(tmp));
    }

    public boolean equals(Object o)
    {
        Object other;
        // Another wrapper is unwrapped to its key, so two wrappers around equal keys are equal
        // even when their annotations differ. A bare key is compared directly.
        if (o instanceof AnnotatedPrivateKey) {
            AnnotatedPrivateKey ap = (AnnotatedPrivateKey) o;
            other = ap.key;
        }
        else {
            other = o;
        }

        return key.equals(other);
    }

    public String getAlgorithm()
    {
        return key.getAlgorithm();
    }

    public Object getAnnotation(String key)
    {
        return annotations.get(key);
    }

    public Map<String, Object> getAnnotations()
    {
        return annotations;
    }

    public byte[] getEncoded()
    {
        return key.getEncoded();
    }

    public String getFormat()
    {
        return key.getFormat();
    }

    public PrivateKey getKey()
    {
        return key;
    }

    /**
     * Uses the key's hash, in line with equals ignoring annotations.
     */
    public int hashCode()
    {
        return key.hashCode();
    }

    public AnnotatedPrivateKey removeAnnotation(String key)
    {
        Map<String, Object> tmp = new HashMap<String, Object>(annotations);
        tmp.remove(key);
        return new AnnotatedPrivateKey(this.key, Collections.unmodifiableMap(tmp));
    }

    public String toString()
    {
        // Prints the label annotation when the map has that entry. Otherwise it falls back to the
        // key's own text.
        return annotations.containsKey(LABEL) ? annotations.get(LABEL).toString() : key.toString();
    }
}
