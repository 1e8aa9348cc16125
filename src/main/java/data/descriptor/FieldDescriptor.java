/*
 * Immutable value holding a field name and a map of properties keyed by class. Two descriptors are
 * equal when both name and properties are equal, and the hash combines the same two parts, so
 * equal descriptors share a hash. The name must be non-null, since equals and hashCode dereference
 * it.
 */
package data.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field and its properties.
 */
public final class FieldDescriptor {

  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Builds a descriptor with an empty, unmodifiable property map.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor other = (FieldDescriptor) o;
    return name.equals(other.name) && properties.equals(other.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the property values, not their class keys.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
