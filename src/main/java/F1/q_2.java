package F1;

/** The first part of an m_2. */
public interface q_2 {
}
