/*
 * Switches the current namespace to clojure.plexus.compiler.ClojureCompiler and runs its loading
 * function when the class is initialized, restoring the previous namespace binding afterwards.
 */
package clojure.plexus.compiler;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class ClojureCompiler__init {
    
    public static final Var NS_VAR = RT.var("clojure.core","ns");
    public static final Var IN_NS_VAR = RT.var("clojure.core","in-ns");
    public static final AFn NS_NAME = Symbol.create(null,"clojure.plexus.compiler.ClojureCompiler");
    public static final Var WITH_LOADING_CONTEXT_VAR = 
        RT.var("clojure.core","with-loading-context");
    public static final Var FN_VAR = RT.var("clojure.core","fn");

    static {
        // pushNS gives the current namespace a thread-local binding, so the in-ns call in load
        // changes only this thread's binding; the finally pop restores it even if loading throws.
        clojure.lang.Compiler.pushNS();
        try {
            load();    
        } finally {
            Var.popThreadBindings();
        }
    }
    
    public static void load() {
        ((IFn) IN_NS_VAR.get()).invoke(NS_NAME);
        // Runs the namespace's compiled loading function
        new ClojureCompiler$loading__4414__auto__(null).invoke();
    }
}
