(ns clojure.plexus.compiler.impl
  "The functions behind clojure.plexus.compiler.ClojureCompiler. Only the hooks defined here
  replace the superclass behaviour."
  (:require [clojure.java.io :as io]
            [clojure.main :as main]
            [clojure.string :as str])
  (:import (java.io File)
           (java.net URLClassLoader)
           (org.codehaus.plexus.compiler CompilerConfiguration CompilerError CompilerOutputStyle)))

(defn -init []
  [[CompilerOutputStyle/ONE_OUTPUT_FILE_PER_INPUT_FILE ".clj" ".class" nil] nil])

(defn- source-files
  "The files the host hands in, or else every .clj file under the source locations."
  [^CompilerConfiguration config]
  (or (seq (.getSourceFiles config))
      (for [location (.getSourceLocations config)
            ^File file (file-seq (io/file location))
            :when (and (.isFile file) (str/ends-with? (.getName file) ".clj"))]
        file)))

(defn- namespace-name
  "demo/util_fns.clj under a source location names demo.util-fns."
  [^CompilerConfiguration config ^File source]
  (let [path (.toPath (.getAbsoluteFile source))
        root (first (filter #(.startsWith path %)
                            (map #(.toPath (.getAbsoluteFile (io/file %))) (.getSourceLocations config))))]
    (-> (str (.relativize root path))
        (str/replace #"\.clj$" "")
        (str/replace File/separator ".")
        (str/replace "_" "-"))))

(defn -createCommandLine [this config]
  (into-array String (map #(namespace-name config %) (source-files config))))

(defn- compile-error [^File source e]
  (let [{:clojure.error/keys [line column] :or {line 0 column 0}} (main/ex-triage (Throwable->map e))]
    (CompilerError. (.getPath source) true line column line column (str/trim (main/err->msg e)))))

(defn -compile [this ^CompilerConfiguration config]
  (let [sources (source-files config)
        output (io/file (.getOutputLocation config))
        loader (URLClassLoader. (into-array (map #(io/as-url (io/file %))
                                                 (concat (.getSourceLocations config) (.getClasspathEntries config))))
                                (.getClassLoader (class this)))]
    (.mkdirs output)
    (.info (.getLogger this) (str "Compiling " (count sources) " Clojure source file(s) to " output))
    (with-bindings {clojure.lang.Compiler/LOADER loader
                    #'*compile-path* (str output)}
      (java.util.ArrayList.
        (keep #(try (compile (symbol (namespace-name config %))) nil
                    (catch Throwable e (compile-error % e)))
              sources)))))
