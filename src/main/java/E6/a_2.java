package E6;

public interface a_2 {
   Object get();
}
