/*
 * Only constructor is private; the static initializer builds one instance and keeps no reference
 * to it.
 */
package app.system;

public final class NoInstance {
   static {
      new NoInstance();
   }

   private NoInstance() {
   }
}
