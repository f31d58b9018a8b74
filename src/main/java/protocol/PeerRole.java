/*
 * Defines two peer roles, each carrying a fixed lowercase name, cli or app.
 */
package protocol;

public enum PeerRole {
   CLI("cli"),
   APP("app");

   public final String wireName;

   PeerRole(String wireName) {
      this.wireName = wireName;
   }
}
