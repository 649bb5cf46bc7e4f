/*
 * Fills in a template launch file for one application. It reads the template named by the first
 * argument in template mode, sets the application name, points that application's Address entry at
 * the server given third, and prints the result.
 */
import com.pelvaro.wing.ICAFile;

import java.io.FileReader;
import java.io.Reader;

/**
 * Reads a template launch file, names the application and its server address, and prints the
 * launch file. Arguments: the template file, the application name, the server address.
 */
public class LaunchFile
{
    public static void main(String[] args) throws Exception
    {
        ICAFile icaFile;
        try (Reader reader = new FileReader(args[0]))
        {
            icaFile = ICAFile.fromReader(reader, true);
        }
        icaFile.setAppName(args[1]);
        icaFile.setValue(args[1], ICAFile.VALNAME_ADDRESS, args[2]);
        System.out.print(icaFile);
    }
}
