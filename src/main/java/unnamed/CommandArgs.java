package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of ffmpeg arguments.
 */
public class CommandArgs {

    private final List<String> commands = new ArrayList<>();

    public CommandArgs append(String argument) {
        commands.add(argument);
        return this;
    }

    public CommandArgs addAll(List<String> arguments) {
        commands.addAll(arguments);
        return this;
    }

    public CommandArgs addAll(CommandArgs arguments) {
        commands.addAll(arguments.commands);
        return this;
    }

    public void clearCommands() {
        commands.clear();
    }

    /**
     * With overwrite, "-y" goes first so that an existing output file is replaced without a
     * question.
     */
    public String[] build(boolean overwrite) {
        List<String> result = new ArrayList<>();
        if (overwrite) {
            result.add("-y");
        }
        result.addAll(commands);
        return result.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return String.join(" ", commands);
    }
}
