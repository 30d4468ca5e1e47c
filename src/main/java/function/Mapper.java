package function;

/** A function of one value, applied with map. */
public interface Mapper {
    Object map(Object value);
}
