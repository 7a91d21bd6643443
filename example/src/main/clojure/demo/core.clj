(ns demo.core
  (:require [demo.greeting :as greeting])
  (:gen-class))

(defn -main [& args]
  (println (greeting/greet (or (first args) "world"))))
