// Stands in for scala.Serializable (real name).
package scala;

public interface Serializable extends java.io.Serializable {
}
