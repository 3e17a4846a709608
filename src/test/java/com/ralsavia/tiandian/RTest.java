/*
 * Checks that every public field in R's nested classes names a symbol that aapt builds from the
 * manifest and resources: aapt writes target/R.txt first, then each field is looked up in that
 * text.
 */
package com.ralsavia.tiandian;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesABuiltResource() throws Exception {
        // A nonzero exit fails the test here, before any stale or missing R.txt is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
        String symbols = Files.readString(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The trailing space stops prefix matches, so field icon does not match "int
                // drawable icon_big".
                String line = "int " + type.getSimpleName() + " " + field.getName() + " ";
                assertTrue(line, symbols.contains(line));
            }
        }
    }
}
