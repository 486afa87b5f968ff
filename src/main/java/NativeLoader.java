/*
 * Loads a native library packaged as a class-path resource. It picks a resource name from the
 * os.name property, copies the resource into a temporary file and passes that file's path to
 * System.load. Only Mac OS X, Linux and SunOS are recognised; any other value exits the process
 * with status 1.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NativeLoader {

	public String GetOS() {
		// Returns the os.name system property, which the checks below compare by exact string
		// match.
		return (String)System.getProperties().get("os.name");
	}

    public void LoadLibrary(String libname) {
	String lib, tmpFile, tmpExt, OS;
	String osX = "Mac OS X";
	String linux = "Linux";
	String solaris = "SunOS";
	OS = GetOS();
	lib = "";
	tmpFile = "";
	tmpExt = "";
	
	if (OS.equals(osX)) {
		// For libname DotPlotEngine this is "/libDotPlotEngine.jnilib"; the leading slash makes it
		// an absolute path from the class-path root.
		lib = "/lib" + libname + ".jnilib";
		tmpFile = "temp" + libname;
		tmpExt = ".jnilib";
	} else if (OS.equals(linux)) {
		lib = "/lib" + libname + ".linux.so";
		tmpFile = "temp" + libname;
		tmpExt = ".linux.so";
	} else if (OS.equals(solaris)) {
		lib = "/lib" + libname + ".solaris.so";
		tmpFile = "temp" + libname;
		tmpExt = ".solaris.so";
	} else {
		System.out.println("Unrecognized OS: " + OS);
		System.out.println("This software uses native libraries.  Libraries for "
			 + OS + " not available.");
		System.exit(1);
	} 
	try {
		/* Copy the native library resource out of the jar into a
		 * temporary file, then load it from there. */
	        InputStream in
	        	= NativeLoader.class.getResource(lib).openStream();

		// createTempFile puts a unique part between the prefix and the suffix, so the file keeps
		// the platform's library extension.
		File file = File.createTempFile(tmpFile, tmpExt);
		System.out.println(
				"A temporary file has been created for the "
				+ "native library at:");
		System.out.println("\t" + file.toString());
		System.out.println(
				"This file will be deleted automatically "
				+ "on normal exit. ");
		System.out.println(
				"If this program exits abnormally, you may "
				+ "want to delete this file manually.");
		System.out.println("\n");

		OutputStream out = new FileOutputStream(file);

		byte []buf = new byte[8*1024];
		// Copies in 8 KB chunks until read returns -1 at end of stream.
		int len = in.read(buf);
		while (len != -1) {
			out.write(buf, 0, len);
			len = in.read(buf);
		}
		out.close();
		in.close();

		// The file is deleted only when the JVM exits normally, as the messages above warn.
		file.deleteOnExit();

		/* System.load needs a file path, so the library is loaded
		 * from the extracted temporary file. */
		try {
			System.load(file.getPath());
		} catch (UnsatisfiedLinkError e) {
			System.err.println("Native code library failed to "
					+ "load from jar file.");
			System.err.println("Message: " + e.getMessage());
		}
	} catch (IOException e) {
		// Stream and file errors are reported, and no library is loaded.
		System.out.println("Unable to get Resource.");
	}
    }
}
