// Stand-in for the separate seed viewer program: started in its own Java process, it says so and ends.
package org.useless.seedviewer;

public class SeedViewerMain {
	public static void main(String[] args) {
		System.out.println("Seed viewer started");
	}
}
