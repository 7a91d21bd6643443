package clojure.plexus.compiler;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The loading function of the namespace clojure.plexus.compiler.ClojureCompiler: it refers
 * clojure.core into the namespace that in-ns has just made current, with this class's loader as
 * the Clojure loader meanwhile. The namespace declares nothing but its gen-class, so nothing else runs.
 */
public class ClojureCompiler$loading__4414__auto__ extends AFunction {

    public static final Var REFER_VAR = RT.var("clojure.core","refer");
    public static final Symbol CLOJURE_CORE = Symbol.create(null,"clojure.core");

    // Takes the function's metadata, of which it has none
    public ClojureCompiler$loading__4414__auto__(IPersistentMap meta) {
    }

    public Object invoke() {
        // Clojure resolves classes for the refer through the loader that defined this namespace's
        // classes while this binding holds.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER_VAR.invoke(CLOJURE_CORE);
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when refer throws.
            Var.popThreadBindings();
        }
    }
}
