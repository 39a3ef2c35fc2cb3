package sg.bigo.ads.device.oaid;

/**
 * Thrown by an advertising id source that can't be used.
 */
public class AdIdException extends Exception {
}
