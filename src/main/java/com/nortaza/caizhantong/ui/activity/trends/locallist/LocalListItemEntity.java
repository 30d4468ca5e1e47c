/*
 * Mutable holder for one list entry: a name, a show flag and a type string, all set by the
 * constructor and changeable through setters. toString prints all three fields by name and quotes
 * the two strings.
 */
package com.nortaza.caizhantong.ui.activity.trends.locallist;

public final class LocalListItemEntity {
   private String name;
   private boolean show;
   private String type;

   public LocalListItemEntity(String name, boolean show, String type) {
      super();
      this.name = name;
      this.show = show;
      this.type = type;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean getShow() {
      return this.show;
   }

   public final String getType() {
      return this.type;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setShow(boolean show) {
      this.show = show;
   }

   public final void setType(String type) {
      this.type = type;
   }

   @Override
   public String toString() {
      return "LocalListItemEntity(name='" + this.name + "', show=" + this.show + ", type='" + this.type + "')";
   }
}
