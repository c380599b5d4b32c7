// Stands in for scala.Function0$mcV$sp (specialised Function0 returning Unit).
package scala;

public interface j extends f_2<Object> {
}
