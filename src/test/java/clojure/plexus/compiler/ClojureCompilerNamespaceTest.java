/*
 * Loads the ClojureCompiler namespace through clojure.core/require, then checks that the namespace
 * exists, that clojure.core's map var is referred into it, and that the caller's current namespace
 * is back in place afterwards.
 */
package clojure.plexus.compiler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.junit.Test;

public class ClojureCompilerNamespaceTest {

    @Test
    public void requireLoadsTheNamespaceWithClojureCoreReferred() {
        // Captured before require because loading switches the current namespace.
        Object callerNs = RT.CURRENT_NS.deref();
        RT.var("clojure.core", "require").invoke(Symbol.intern("clojure.plexus.compiler.ClojureCompiler"));
        Namespace ns = Namespace.find(Symbol.intern("clojure.plexus.compiler.ClojureCompiler"));
        assertNotNull(ns);
        assertSame(RT.var("clojure.core", "map"), ns.getMapping(Symbol.intern("map")));
        assertSame(callerNs, RT.CURRENT_NS.deref());
    }
}
