/*
 * Immutable response that pairs an index with an arbitrary payload object.
 */
package org.koin.generated.DefaultKy;

public final class ApiResponse extends ElkResponse {
   public final int index;
   public final Object payload;

   public ApiResponse(int index, Object payload) {
      // The same index goes both to ElkResponse and to this class's own field.
      super(index);
      this.index = index;
      this.payload = payload;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }
}
