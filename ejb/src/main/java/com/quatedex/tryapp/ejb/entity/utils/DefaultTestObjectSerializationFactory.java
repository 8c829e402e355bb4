/*
 * Stores a TestObject as a directory and reads it back, acting as both its own writer and its own
 * reader. Writing copies the error, input and output files to fixed names, writes one command per
 * line to commands.fire and mirrors the dependency files into a subfolder. The Required and Hidden
 * overloads first create an empty marker file. Reading reverses these steps, treats absent pieces
 * as null, and picks the TestObject subclass by which marker exists, checking hidden before
 * required.
 */
package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.common.HiddenTestObject;
import com.quatedex.tryapp.common.RequiredTestObject;
import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.support.TryFileSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DefaultTestObjectSerializationFactory extends  TestObjectSerializationFactory implements TestObjectWriter,TestObjectReader {

    private static final int errDir=0;
    private static final int inpDir=1;
    private static final int outDir=2;
    private static final String COMMANDS_FILE="commands.fire";
    private static final String ERROR_DIR="errorfile";
    private static final String INPUT_DIR="inputfile";
    private static final String OUTPUT_DIR="outputfile";
    private static final String DEPENDS_DIR="dependancies";
    private static final String REQUIRED="required.fire";
    private static final String HIDDEN="hidden.fire";


    public DefaultTestObjectSerializationFactory() {
    }

    /**
     * Writes the three files, then the commands, then the dependencies; an IOException from the
     * last two steps surfaces as TryIOException, and whatever the earlier steps wrote stays on
     * disk.
     */
    public void writeTestObject(TestObject obj,File dir) throws TryIOException {
        // save the files, commands and dependancies
        try {
            saveInputsOutputs(obj, dir);
            saveCommands(obj,dir);
            saveDependancies(obj,dir);
        }catch (IOException ioe) { throw new TryIOException("ERROR SAVING TEST",ioe);}
    }

    public TestObject readTestObject(File dir) throws TryIOException {
        TestObject rtVal=null;
        try {
            File inp=readFlat(dir,INPUT_DIR);
            File err=readFlat(dir,ERROR_DIR);
            File out=readFlat(dir,OUTPUT_DIR);
            String[] commands=readCommands(dir);
            File[] deps=readDependancies(dir);
            // Hidden is checked first, so a directory holding both markers reads back as a
            // HiddenTestObject; with neither marker present it is a plain TestObject.
            if ((new File(dir,HIDDEN)).exists())
                rtVal=new HiddenTestObject(commands,inp,out,err);
            else if ((new File(dir,REQUIRED)).exists())
                rtVal=new RequiredTestObject(commands,inp,out,err);
            else
                rtVal=new TestObject(commands,inp,out,err);
            // deps is null when no dependancies folder exists, and that null is passed to
            // setDependantFile.
            rtVal.setDependantFile(deps);
        }catch (IOException ioe) { throw new TryIOException("Problem reading from test directory",ioe); }
        return rtVal;
    }

    /**
     * Both accessors return this same instance, so the reader and the writer are one object.
     */
    public TestObjectWriter getTestObjectWriter() {
        return this;
    }

    public TestObjectReader getTestObjectReader() {
        return this;
    }

    private void saveInputsOutputs(TestObject obj,File dir) {
        File err=new File(dir,ERROR_DIR);
        File inp=new File(dir,INPUT_DIR);
        File out=new File(dir,OUTPUT_DIR);
        // Each source file must be non-null, because its absolute path is taken here; the copies
        // land under the fixed names errorfile, inputfile and outputfile.
        TryFileSystem.copy(obj.getErrorFile().getAbsolutePath(),err.getAbsolutePath());
        TryFileSystem.copy(obj.getInputFile().getAbsolutePath(),inp.getAbsolutePath());
        TryFileSystem.copy(obj.getOutputFile().getAbsolutePath(),out.getAbsolutePath());
    }

    private void saveCommands(TestObject obj,File dir) throws IOException {
        File file=new File(dir,COMMANDS_FILE);
        String[] commands=null;
        // FileWriter replaces any earlier commands.fire, so the file holds only the current
        // command list, one command per line.
        PrintWriter writer=new PrintWriter(new FileWriter(file));
        commands=obj.getCommands();
        for (int i=0;i<commands.length;i++) {
            writer.println(commands[i]);
        }
        writer.flush();
        writer.close();
    }

    private void saveDependancies(TestObject obj,File dir) throws TryIOException,IOException {
        File d=new File(dir,DEPENDS_DIR);
        Set set=obj.getDependantFileSet();
        // Files of an earlier save that are no longer dependencies are removed so that they do not
        // survive; the others stay, as a test read back from here depends on these very files.
        File[] stored=d.listFiles();
        for (int i=0;stored!=null && i<stored.length;i++)
            if (!set.contains(stored[i])) TryFileSystem.rmdir(stored[i]);
        // mkdir creates the folder on a first save and does nothing when it already exists; files
        // are then copied in by base name, so two dependencies with the same name end up as one
        // file.
        d.mkdir();
        Iterator iter=set.iterator();
        File swap=null;
        while (iter.hasNext()) {
            swap=(File)iter.next();
            TryFileSystem.copy(swap.getAbsolutePath(),((new File(d,swap.getName())).getAbsolutePath()));
        }
    }

    /**
     * Returns the file under dir only if it exists and null otherwise, so a missing input, output
     * or error file reads back as null.
     */
    private File readFlat(File dir,String dirName) {
        File rtVal=new File(dir,dirName);
        if (!(rtVal.exists()))
            rtVal=null;
        return rtVal;
    }

    /**
     * Returns null rather than an empty array when commands.fire is absent, while an empty file
     * gives a zero-length array; each line becomes one command, matching how saveCommands writes
     * them.
     */
    private String[] readCommands(File dir) throws IOException {
        String[] rtVal=null;
        String temp=null;
        List list=new ArrayList();
        File commands=new File(dir,COMMANDS_FILE);
        BufferedReader reader=null;
        try {
            if (commands.exists()) {
                reader=new BufferedReader(new FileReader(commands));
                while ((temp=reader.readLine())!=null) {
                    list.add(temp);
                }
                rtVal=new String[list.size()];
                list.toArray(rtVal);
            }
        }catch (FileNotFoundException fnfe) {}
        finally {
            // Closing in finally releases the file even when readLine throws.
            if (reader!=null) reader.close();
        }
        return rtVal;
    }

    /**
     * listFiles returns the stored copies rather than the originals that were saved, so
     * dependencies read back point into this directory.
     */
    private File[] readDependancies(File dir) {
        File deps=new File(dir,DEPENDS_DIR);
        File[] rtVal=null;
        if (deps.exists()) {
            rtVal=deps.listFiles();
        }
        return rtVal;
    }

    /**
     * Creates scratch files in the working directory, then reads TEST_DIR without writing to it
     * first; the cast to HiddenTestObject holds only when TEST_DIR contains hidden.fire.
     */
    public static void main(String[] args) throws TryIOException {
        File directory=new File("TEST_DIR");
        directory.mkdirs();
        File in=new File("inputTestFile");
        File out=new File("outputTestFile");
        File err=new File("errorTestFile");
        String[] commands={"dir","cd","ls"};
        File[] deps=new File[10];
        try {
            for (int i=0;i<deps.length;i++) {
                deps[i]=new File("Dependant."+i);
                deps[i].createNewFile();
            }
            in.createNewFile();
            out.createNewFile();
            err.createNewFile();
        }catch (IOException ioe) { ioe.printStackTrace(); }

        TestObjectReader reader=new DefaultTestObjectSerializationFactory().getTestObjectReader();
        TestObject test=reader.readTestObject(directory);
        HiddenTestObject o=(HiddenTestObject)test;
    }

    /**
     * Marks the directory as required with an empty required.fire before the shared write;
     * createNewFile leaves an existing marker in place.
     */
    public void writeTestObject(RequiredTestObject obj, File directory) throws TryIOException {
        System.out.println("REQUIRED");
        File required=new File(directory,REQUIRED);
        try {
            required.createNewFile();
        }catch (IOException ioe) { throw new TryIOException("Problem designating as required.",ioe); }
        // The cast selects the TestObject overload, so this call does the shared write instead of
        // calling itself.
        writeTestObject((TestObject)obj,directory);
    }

    /**
     * Same flow as the required overload, with hidden.fire as the marker, which readTestObject
     * checks before required.fire.
     */
    public void writeTestObject(HiddenTestObject obj, File directory) throws TryIOException {
        System.out.println("HIDDEN");
        File hidden=new File(directory,HIDDEN);
        try {
            hidden.createNewFile();
        }catch (IOException ioe) { throw new TryIOException("Problem designating as Hidden",ioe); }
        writeTestObject((TestObject)obj,directory);
    }
}
