/*
 * Contract for payload variants: each one returns its kind string, and instance exposes the
 * companion singleton.
 */
package protocol;

public interface Payload {
	PayloadCompanion instance = PayloadCompanion.$$INSTANCE;

	String kind();
}
