package unnamed;

/**
 * Asks the home screen to hide its keep-alive hint.
 */
public class KeepLifeHideEvent {
}
