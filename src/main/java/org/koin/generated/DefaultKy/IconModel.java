/*
 * Abstract base whose constructors accept a type string and an int marker, storing neither.
 */
package org.koin.generated.DefaultKy;

public abstract class IconModel {

   public IconModel(String type, int marker) {
      this(type);
   }

   public IconModel(String type) {}
}
