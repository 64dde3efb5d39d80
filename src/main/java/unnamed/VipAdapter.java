package unnamed;

/**
 * Type of JoinVipDialogService's adapter field, which the service declares but never uses.
 */
public class VipAdapter {
}
