/*
 * Lets a Plexus compiler component be implemented by Clojure functions: each overridable method
 * looks up a matching var in the clojure.plexus.compiler.impl namespace and calls it with this
 * instance plus the method's arguments, casting the result to the Java return type. Construction
 * first calls -init, whose first returned element supplies the four superclass constructor
 * arguments. Class initialization interns every var and then loads the implementing namespace, so
 * that namespace is loaded before any instance is built. The static main likewise forwards the
 * command-line arguments to -main.
 */
package clojure.plexus.compiler;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class ClojureCompiler extends org.codehaus.plexus.compiler.AbstractCompiler{

/**
 * Var.internPrivate finds or creates each var in the impl namespace, so the lookups below work
 * whether or not the function has been defined yet; an undefined one stays unbound.
 */
static final private Var init__var = Var.internPrivate("clojure.plexus.compiler.impl", "-init");

static final private Var main__var = Var.internPrivate("clojure.plexus.compiler.impl", "-main");

static final private Var createCommandLine__var = Var.internPrivate("clojure.plexus.compiler.impl", "-createCommandLine");

static final private Var getLogger__var = Var.internPrivate("clojure.plexus.compiler.impl", "-getLogger");

static final private Var canUpdateTarget__var = Var.internPrivate("clojure.plexus.compiler.impl", "-canUpdateTarget");

static final private Var toString__var = Var.internPrivate("clojure.plexus.compiler.impl", "-toString");

public ClojureCompiler()
    {
    // Java requires the superclass constructor call to come first, so the values are computed by
    // the static initValues and passed through the private constructor.
    this(initValues());
    }

// Receives the single result of -init and hands its parts to the superclass constructor
private ClojureCompiler(java.lang.Object initValues)
    {
    // Element 0 must be a CompilerOutputStyle and elements 1 to 3 Strings; with fewer than four
    // elements RT.nth throws, and a wrong type fails the cast, so no instance is created.
    super((org.codehaus.plexus.compiler.CompilerOutputStyle) RT.nth(initValues, 0),(java.lang.String) RT.nth(initValues, 1),(java.lang.String) RT.nth(initValues, 2),(java.lang.String) RT.nth(initValues, 3));
    }

static private java.lang.Object initValues()
    {
    Var var = init__var;
    IFn initFn = (var.isBound())?(IFn) var.get(): null;
    // Unlike the overridable methods, construction has no fallback: without -init no instance can
    // be made.
    if (initFn == null) throw new UnsupportedOperationException("clojure.plexus.compiler.impl/-init not defined");
    // -init is called with no arguments and only the first element of its result is kept; for a
    // result of [[style a b c] state] the vector [style a b c] is passed on and state is not read
    // here.
    return RT.nth(initFn.invoke(), 0);
    }

/**
 * Every overridable method reads its var on each call, so a function defined later takes effect at
 * once. While the var is unbound, the superclass behaviour runs; where the superclass has none
 * (createCommandLine, compile), UnsupportedOperationException is thrown.
 */
public boolean canUpdateTarget(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration) throws org.codehaus.plexus.compiler.CompilerException
    {
    Var var = canUpdateTarget__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    // The function must return a java.lang.Boolean; nil reaches booleanValue as null and throws
    // NullPointerException, and any other type fails the cast.
    return fn == null?super.canUpdateTarget(compilerConfiguration):((java.lang.Boolean) fn.invoke(this, compilerConfiguration)).booleanValue();
    }

public java.lang.String[] createCommandLine(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration)
    {
    Var var = createCommandLine__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    if (fn == null) throw new UnsupportedOperationException("clojure.plexus.compiler.impl/-createCommandLine not defined");
    // The result must be an actual String array; a Clojure vector of strings fails this cast.
    return (java.lang.String[]) fn.invoke(this, compilerConfiguration);
    }

static final private Var getCompilerOutputStyle__var = Var.internPrivate("clojure.plexus.compiler.impl", "-getCompilerOutputStyle");

static final private Var getOutputFile__var = Var.internPrivate("clojure.plexus.compiler.impl", "-getOutputFile");

public java.lang.String getOutputFile(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration) throws org.codehaus.plexus.compiler.CompilerException
    {
    Var var = getOutputFile__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.getOutputFile(compilerConfiguration):(java.lang.String) fn.invoke(this, compilerConfiguration);
    }

static final private Var getInputFileEnding__var = Var.internPrivate("clojure.plexus.compiler.impl", "-getInputFileEnding");

public java.lang.String getInputFileEnding(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration) throws org.codehaus.plexus.compiler.CompilerException
    {
    Var var = getInputFileEnding__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.getInputFileEnding(compilerConfiguration):(java.lang.String) fn.invoke(this, compilerConfiguration);
    }

static final private Var compile__var = Var.internPrivate("clojure.plexus.compiler.impl", "-compile");

static final private Var getOutputFileEnding__var = Var.internPrivate("clojure.plexus.compiler.impl", "-getOutputFileEnding");

public java.lang.String getOutputFileEnding(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration) throws org.codehaus.plexus.compiler.CompilerException
    {
    Var var = getOutputFileEnding__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.getOutputFileEnding(compilerConfiguration):(java.lang.String) fn.invoke(this, compilerConfiguration);
    }

public java.util.List compile(org.codehaus.plexus.compiler.CompilerConfiguration compilerConfiguration) throws org.codehaus.plexus.compiler.CompilerException
    {
    Var var = compile__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    if (fn == null) throw new UnsupportedOperationException("clojure.plexus.compiler.impl/-compile not defined");
    return (java.util.List) fn.invoke(this, compilerConfiguration);
    }

static final private Var hashCode__var = Var.internPrivate("clojure.plexus.compiler.impl", "-hashCode");

public int hashCode()
    {
    Var var = hashCode__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    // Any Number is accepted and narrowed with intValue, so a Long of 4294967297 becomes 1.
    return fn == null?super.hashCode():((java.lang.Number) fn.invoke(this)).intValue();
    }

public static void main(java.lang.String[] argArray)
    {
    Var var = main__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    if (fn != null) {
    // applyTo spreads the arguments, so -main receives each string as a separate parameter; an
    // empty array gives RT.seq a null sequence and -main is called with no arguments.
    fn.applyTo(RT.seq(argArray));
    
    }
    else throw new UnsupportedOperationException("clojure.plexus.compiler.impl/-main not defined");
    }

static final private Var enableLogging__var = Var.internPrivate("clojure.plexus.compiler.impl", "-enableLogging");

public void enableLogging(org.codehaus.plexus.logging.Logger logger)
    {
    Var var = enableLogging__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    if (fn != null) {
    // When the function is bound, the superclass enableLogging is not called, so the function
    // alone decides what happens to the logger, and its return value is discarded.
    fn.invoke(this, logger);
    
    } else super.enableLogging(logger);
    }

static final private Var clone__var = Var.internPrivate("clojure.plexus.compiler.impl", "-clone");

static final private Var equals__var = Var.internPrivate("clojure.plexus.compiler.impl", "-equals");

// Loads the implementing namespace once all vars are interned
static
    {
    RT.var("clojure.core", "load").invoke("/clojure/plexus/compiler/impl");
    }

public java.lang.Object clone() throws CloneNotSupportedException
    {
    Var var = clone__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    // The function's result is returned unchecked as the clone, while the fallback can throw
    // CloneNotSupportedException, as the signature declares.
    return fn == null?super.clone():fn.invoke(this);
    }

public org.codehaus.plexus.compiler.CompilerOutputStyle getCompilerOutputStyle()
    {
    Var var = getCompilerOutputStyle__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.getCompilerOutputStyle():(org.codehaus.plexus.compiler.CompilerOutputStyle) fn.invoke(this);
    }

public boolean equals(java.lang.Object obj)
    {
    Var var = equals__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    // As with canUpdateTarget, the function must return a Boolean; it receives obj as given,
    // including null.
    return fn == null?super.equals(obj):((java.lang.Boolean) fn.invoke(this, obj)).booleanValue();
    }

public org.codehaus.plexus.logging.Logger getLogger()
    {
    Var var = getLogger__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.getLogger():(org.codehaus.plexus.logging.Logger) fn.invoke(this);
    }

public java.lang.String toString()
    {
    Var var = toString__var;
    IFn fn = (var.isBound())?(IFn) var.get(): null;
    return fn == null?super.toString():(java.lang.String) fn.invoke(this);
    }
}
