package unnamed;

/**
 * Type of JoinVipDialogActivity's dialogState field, which the activity declares but never uses.
 */
public class VipDialogState {
}
