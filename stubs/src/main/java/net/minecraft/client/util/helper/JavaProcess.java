// Stand-in for the engine's launcher of a separate Java process: runs the class's main with this classpath and
// waits for it; the process's output goes to this one's, and its exit code is kept.
package net.minecraft.client.util.helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JavaProcess {
	/**
	 * The main class and exit code of the last process that ended.
	 */
	public static volatile String lastMainClass;
	public static volatile int lastExitCode;

	public static int exec(Class<?> mainClass, List<String> args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(mainClass.getName());
		command.addAll(args);
		int exitCode = new ProcessBuilder(command).inheritIO().start().waitFor();
		lastExitCode = exitCode;
		lastMainClass = mainClass.getName();
		return exitCode;
	}
}
