/*
 * Capture devices the code distinguishes: camera and microphone.
 */
package app.relay2;

public enum MediaDevice {
    CAMERA,
    MICROPHONE;

}
