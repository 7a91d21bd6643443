/*
 * Drives the Plexus compiler found under the hint "clojure" against Clojure sources written into a
 * temporary folder. Before each test a fresh compiler, configuration and output path are set up,
 * and each test writes its sources before calling compile. One test checks that two namespaces,
 * one requiring the other, both compile and that the command line names both. The other checks
 * that a broken file yields one error with its path and line while a good file still compiles.
 */
package clojure.plexus.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.codehaus.plexus.DefaultPlexusContainer;
import org.codehaus.plexus.compiler.Compiler;
import org.codehaus.plexus.compiler.CompilerConfiguration;
import org.codehaus.plexus.compiler.CompilerError;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClojureCompilerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Compiler compiler;
    private CompilerConfiguration config;
    private File sources;
    private File classes;

    @Before
    public void lookUpTheCompiler() throws Exception {
        compiler = (Compiler) new DefaultPlexusContainer().lookup(Compiler.ROLE, "clojure");
        sources = tmp.newFolder("src");
        // Only a path is made here; the folder itself is not created, unlike sources.
        classes = new File(tmp.getRoot(), "classes");
        config = new CompilerConfiguration();
        config.addSourceLocation(sources.getPath());
        config.setOutputLocation(classes.getPath());
    }

    private File source(String path, String text) throws Exception {
        File file = new File(sources, path);
        // Creates folders such as demo first, or the write would fail.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    @Test
    public void compilesNamespacesThatRequireEachOther() throws Exception {
        source("demo/util_fns.clj", "(ns demo.util-fns)\n(defn twice [x] (* 2 x))\n");
        // The file util_fns.clj holds namespace demo.util-fns, since dashes in namespace names
        // become underscores in file names.
        source("demo/app.clj", "(ns demo.app (:require [demo.util-fns :as u]))\n(def four (u/twice 2))\n");

        assertEquals(0, compiler.compile(config).size());
        assertTrue(new File(classes, "demo/util_fns__init.class").isFile());
        assertTrue(new File(classes, "demo/app__init.class").isFile());
        // Compared as sets, so the order of the namespace names does not matter.
        assertEquals(new HashSet<String>(Arrays.asList("demo.app", "demo.util-fns")),
                     new HashSet<String>(Arrays.asList(compiler.createCommandLine(config))));
    }

    @Test
    public void reportsABrokenSourceWithItsLineAndCompilesTheOthers() throws Exception {
        source("demo/good.clj", "(ns demo.good)\n(def answer 42)\n");
        File bad = source("demo/bad.clj", "(ns demo.bad)\n\n(defn f [] (no-such-fn))\n");

        List<CompilerError> errors = compiler.compile(config);
        assertEquals(1, errors.size());
        assertEquals(bad.getPath(), errors.get(0).getFile());
        assertEquals(3, errors.get(0).getStartLine());
        assertTrue(errors.get(0).isError());
        assertTrue(new File(classes, "demo/good__init.class").isFile());
    }
}
