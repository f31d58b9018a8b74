package protocol;

public enum PeerRole {
   CLI("cli"),
   APP("app");

   /**
    * Lowercase text for each role, separate from the constant's name().
    */
   public final String value;

   PeerRole(String value) {
      this.value = value;
   }
}
