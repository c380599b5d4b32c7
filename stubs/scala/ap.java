// Stands in for scala.Serializable (obfuscated name).
package scala;

public interface ap extends java.io.Serializable {
}
