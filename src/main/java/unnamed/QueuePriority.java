/*
 * Queue priority levels; DisplayOptions starts with DEFAULT.
 */
package unnamed;

public enum QueuePriority {

    UI_TOP,

    UI_NORMAL,

    UI_LOW,

    DEFAULT,

    BG_TOP,

    BG_NORMAL,

    BG_LOW


}
